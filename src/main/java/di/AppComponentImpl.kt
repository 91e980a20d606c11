/*
 * Holds the AppModule it is built from, and nothing else.
 */
package di

class AppComponentImpl(val appModule: AppModule)
