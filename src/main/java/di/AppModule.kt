/*
 * Holds a nullable Context; App passes itself as that context.
 */
package di

import android.content.Context

class AppModule(val context: Context?)
