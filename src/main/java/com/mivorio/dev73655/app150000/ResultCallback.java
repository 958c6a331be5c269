/*
 * Receives the analytics opt-out state, where true means opted out.
 */
package com.mivorio.dev73655.app150000;

public abstract interface ResultCallback
{
  public abstract void onOptOutChanged(boolean paramBoolean);
}
