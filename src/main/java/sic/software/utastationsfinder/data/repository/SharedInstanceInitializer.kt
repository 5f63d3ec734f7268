/*
 * A function object that returns the shared Repository held by Repository.Holder.
 */
package sic.software.utastationsfinder.data.repository

object SharedInstanceInitializer : () -> Repository {

    override fun invoke(): Repository = Repository.Holder.INSTANCE
}
