// Stand-in for Tink's shaded copy of protobuf (com.google.crypto.tink.shaded.protobuf, relocated
// in Tink's Android build; the served JVM Tink uses plain protobuf-java): the CodedOutputStream
// member the code calls, delegating to protobuf-java.
package com.google.crypto.tink.shaded.protobuf

object CodedOutputStream {
    @JvmStatic
    fun computeUInt32SizeNoTag(value: Int): Int = com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag(value)
}
