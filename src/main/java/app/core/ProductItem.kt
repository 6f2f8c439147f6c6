package app.core

/** The buy row of the Pro purchase page: the product [price] with its buy button. */
class ProductItem(val context: ActivityContext, val price: ProductInfo) : ListItem
