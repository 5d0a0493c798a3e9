package app.list

/**
 * The common base of the list nodes ([ItemList]). It has the place of Compose's VectorNode, which
 * is sealed and so can't be extended outside its library; it carries no state of its own.
 */
abstract class ItemBase
