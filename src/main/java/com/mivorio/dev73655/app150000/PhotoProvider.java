package com.mivorio.dev73655.app150000;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets other apps read a gallery photo: content://AUTHORITY/ASSET_PATH opens a copy of that asset,
 * made in the cache folder on first use.
 */
public final class PhotoProvider extends ContentProvider
{
  /**
   * Must equal the authority under which the provider is declared, or the uris from uriFor would
   * not reach this class.
   */
  static final String AUTHORITY = "com.mivorio.dev73655.app150000.photos";

  static Uri uriFor(String paramString)
  {
    return Uri.parse("content://" + AUTHORITY + "/" + paramString);
  }

  @Override
  public boolean onCreate()
  {
    return true;
  }

  @Override
  public ParcelFileDescriptor openFile(Uri paramUri, String paramString) throws FileNotFoundException
  {
    String str = paramUri.getPath().substring(1);
    // Flattening the path into one file name keeps every copy directly in the cache folder; for
    // example, photos/a.png becomes photos_a.png.
    File localFile = new File(getContext().getCacheDir(), str.replace('/', '_'));
    // An existing copy is opened without being compared to the asset.
    if (!localFile.exists())
    {
      try
      {
        InputStream localInputStream = getContext().getAssets().open(str);
        OutputStream localOutputStream = new FileOutputStream(localFile);
        byte[] arrayOfByte = new byte[8192];
        // The buffer is 8192 bytes. read returns -1 at the end, and the loop also stops on 0.
        for (int i = localInputStream.read(arrayOfByte); i > 0; i = localInputStream.read(arrayOfByte))
          localOutputStream.write(arrayOfByte, 0, i);
        localOutputStream.close();
        localInputStream.close();
      }
      catch (IOException localIOException)
      {
        // A partial copy is deleted so that the next open tries again. The failure reaches the
        // caller as a FileNotFoundException, the only checked exception openFile may throw.
        localFile.delete();
        throw new FileNotFoundException(str);
      }
    }
    return ParcelFileDescriptor.open(localFile, ParcelFileDescriptor.MODE_READ_ONLY);
  }

  @Override
  public String getType(Uri paramUri)
  {
    // Every uri reports image/png whatever the asset's format.
    return "image/png";
  }

  @Override
  public Cursor query(Uri paramUri, String[] paramArrayOfString1, String paramString1, String[] paramArrayOfString2, String paramString2)
  {
    return null;
  }

  @Override
  public Uri insert(Uri paramUri, ContentValues paramContentValues)
  {
    return null;
  }

  @Override
  public int delete(Uri paramUri, String paramString, String[] paramArrayOfString)
  {
    return 0;
  }

  @Override
  public int update(Uri paramUri, ContentValues paramContentValues, String paramString, String[] paramArrayOfString)
  {
    return 0;
  }
}
