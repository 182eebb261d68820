package com.belrirex.app.ajkerdealseller.deal_upload;

import androidx.core.content.FileProvider;

/**
 * An empty {@link androidx.core.content.FileProvider} subclass.
 */
public class GenericFileProvider extends FileProvider {
    // This class is intentionally left blank
}
