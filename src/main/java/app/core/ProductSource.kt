package app.core

/** Where the Pro purchase page takes the product it offers from. */
interface ProductSource
