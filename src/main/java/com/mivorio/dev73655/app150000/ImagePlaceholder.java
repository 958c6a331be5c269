/*
 * Public final class that declares no fields or methods.
 */
package com.mivorio.dev73655.app150000;

public final class ImagePlaceholder {
}
