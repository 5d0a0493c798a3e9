/*
 * Plain class holding an id, weight and text; equality is by identity.
 */
package app.model

class LabelToken(val id: Int, val weight: Int, val text: String)
