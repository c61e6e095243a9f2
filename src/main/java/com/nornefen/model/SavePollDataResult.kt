/*
 * Declares an empty class with no properties or supertypes.
 */
package com.nornefen.model

class SavePollDataResult
