/*
 * Builds an ACTION_VIEW intent for the parsed url and starts it from the given context. The
 * context must not be null, and the caller chooses the url.
 */
package com.mivorio.dev73655.app150000;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a url in whatever app views it. ActivityNotFoundException reaches the caller, which tells
 * the user.
 */
final class LinkOpener
{
  static void openUrl(Context paramContext, String paramString)
  {
    paramContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(paramString)));
  }
}
