/*
 * Holds only the Context it is built with, exposed as a read-only property.
 */
package repository

import android.content.Context

class AppRepository(val context: Context)
