package com.nornefen.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The field of the sign-in sheet (bottomsheet_otpscreen) where the user types the one-time code.
 * The layout limits it to digits and the code's length.
 */
class OTPView(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs)
