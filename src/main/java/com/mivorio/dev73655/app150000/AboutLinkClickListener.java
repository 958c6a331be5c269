/*
 * Click listener that passes its stored URL to the given About11306 object's openLink each time
 * its view is clicked.
 */
package com.mivorio.dev73655.app150000;

import android.view.View;

final class AboutLinkClickListener
  implements View.OnClickListener
{
  final About11306 owner;
  final String url;

  AboutLinkClickListener(About11306 paramAbout11306, String paramString)
  {
    this.owner = paramAbout11306;
    this.url = paramString;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.owner.openLink(this.url);
  }
}
