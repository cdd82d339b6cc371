// Stand-in for the minified class i5.f_2 that viewmodel/ViewModelProviderImpl.kt builds only to hold
// as its lock object; [kind] is the value it is built with.
package i5

class f_2(@JvmField val kind: Int)
