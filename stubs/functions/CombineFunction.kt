// Stand-in for a renamed library type: `functions.CombineFunction` is Kotlin's four-argument
// function type (kotlin.jvm.functions.Function4), which the query row mappers take; it is that type.
package functions

interface CombineFunction<in P1, in P2, in P3, in P4, out R> : (P1, P2, P3, P4) -> R
