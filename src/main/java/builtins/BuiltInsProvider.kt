/*
 * Holds one shared instance built during companion initialization. A fresh registry object is
 * handed to b_2.a and then passed, with b_2's fields, straight through to the a_2 constructor.
 * getBuiltInsFileName turns a package name into a resource path ending in ".kotlin_builtins".
 */
package builtins

import ec.a_2
import kotlin.reflect.jvm.internal.impl.protobuf.i
import kotlin.reflect.jvm.internal.impl.protobuf.q_2
import pb.b_2
import tb.c_2

class BuiltInsProvider(
    extensionRegistry: i,
    packageName: q_2,
    constructorName: q_2,
    functionName: q_2,
    propertyName: q_2,
    typeAliasName: q_2,
    packageFqName: q_2,
    className: q_2,
    annotationName: q_2,
    parameterName: q_2,
    typeName: q_2,
    typeArgumentName: q_2,
    typeParameterName: q_2
) : a_2(
    extensionRegistry,
    packageName,
    constructorName,
    functionName,
    propertyName,
    typeAliasName,
    packageFqName,
    className,
    annotationName,
    parameterName,
    typeName,
    typeArgumentName,
    typeParameterName
) {
    companion object {
        @JvmField
        val instance: BuiltInsProvider

        @JvmStatic
        fun getBuiltInsFileName(fqName: c_2): String = buildString {
            // For example, the name string "kotlin.collections" becomes the directory
            // "kotlin/collections/".
            append(fqName.a.a.replace('.', '/'))
            append('/')
            val unsafeName = fqName.a
            // If c() holds, the file is named "default-package". Otherwise the name comes from
            // g().b().
            append(if (unsafeName.c()) "default-package" else unsafeName.g().b())
            append(".kotlin_builtins")
        }

        init {
            val extensionRegistry = i()
            b_2.a(extensionRegistry)
            // The argument order must match the constructor parameters one to one, since they
            // share a type and a swap would still compile.
            instance = BuiltInsProvider(
                extensionRegistry,
                b_2.a,
                b_2.c,
                b_2.b,
                b_2.d,
                b_2.e,
                b_2.f,
                b_2.g,
                b_2.i,
                b_2.h,
                b_2.j,
                b_2.k,
                b_2.l
            )
        }
    }
}
