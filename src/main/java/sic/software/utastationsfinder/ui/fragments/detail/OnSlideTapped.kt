package sic.software.utastationsfinder.ui.fragments.detail

/**
 * Leeres Standard-Lambda für - onSlideTapped
 */
val onSlideTapped:() -> Unit = {}
