/*
 * Two constants naming a move to the previous page or the next one.
 */
package com.mivorio.dev73655.app150000;

enum PageDirection {
    TO_PREVIOUS,
    TO_NEXT
}
