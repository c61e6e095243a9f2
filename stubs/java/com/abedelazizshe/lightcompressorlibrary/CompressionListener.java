// Stand-in for the video compressor library's CompressionListener: the library is not served by the
// package registry. What VideoCompressor.start reports to.
package com.abedelazizshe.lightcompressorlibrary;

public interface CompressionListener {

    void onStart();

    void onSuccess();

    void onFailure(String failureMessage);

    /** Percent done, 0 to 100. */
    void onProgress(float percent);

    void onCancelled();
}
