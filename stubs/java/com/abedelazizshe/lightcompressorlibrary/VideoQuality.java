// Stand-in for the video compressor library's VideoQuality: the library is not served by the
// package registry. Only the quality the app asks for.
package com.abedelazizshe.lightcompressorlibrary;

public enum VideoQuality {
    HIGH
}
