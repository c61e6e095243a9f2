package com.nornefen.utils.pix_picker.utility

/**
 * Quality of the picked image, as a JPEG compression percentage.
 */
enum class ImageQuality(val quality: Int) {
    LOW(50), REGULAR(75), HIGH(100)
}
