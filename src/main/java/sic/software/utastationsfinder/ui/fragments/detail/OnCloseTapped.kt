package sic.software.utastationsfinder.ui.fragments.detail

/**
 * Leeres Standard-Lambda für - onCloseTapped
 */
val onCloseTapped:() -> Unit = {}
