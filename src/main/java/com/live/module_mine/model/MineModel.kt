/*
 * Declares an empty model class with no state or behaviour.
 */
package com.live.module_mine.model

class MineModel()
