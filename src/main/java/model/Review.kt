package model

/**
 * One user review shown by the app: the reviewer's picture, name and text.
 */
data class Review(val imageRes: Int, val name: String, val text: String)
