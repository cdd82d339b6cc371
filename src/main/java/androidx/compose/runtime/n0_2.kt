/*
 * Runs one of many small computations, chosen by an integer code, over a single captured object,
 * so that one function class can back a lazy value or a deferred call. The constructor takes that
 * object and the code. Each call to invoke casts the object to the type its branch expects and
 * builds the result again; only branch 20 keeps results, in a cache held by its provider. A code
 * that is paired with the wrong kind of object fails with a ClassCastException. Codes with no
 * branch of their own fall through to the supertypes branch. o0_2 uses code 0 for its lazily built
 * key index.
 */
package androidx.compose.runtime

import annotationmapping.AnnotationNames
import annotationmapping.AnnotationTargetMapper
import annotationmapping.JavaAnnotationDescriptor
import annotationmapping.RetentionAnnotationDescriptor
import annotationmapping.TargetAnnotationDescriptor
import basedescriptors.FunctionDescriptorImpl
import builtins.StandardFqNames
import constants.EnumValue
import deserialization.ClassDeserializer
import deserialized.DeserializedMemberScope
import deserialized.DeserializedTypeParameter
import descriptors.CallableMemberDescriptor
import descriptors.FunctionDescriptor
import descriptors.PropertyDescriptor
import descriptors.SimpleFunctionDescriptor
import fragments.EmptyPackageFragment
import java.lang.reflect.Constructor
import java.lang.reflect.Executable
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import javadeserialization.DeserializedDescriptorResolver
import javaresolve.JavaResolverComponents
import jsr305.Jsr305Settings
import jvmnames.JvmClassName
import keys.KeyInfo
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.KotlinRetention
import kotlin.reflect.jvm.internal.impl.load.java.ReportLevel
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import kotlinclasses.ReflectKotlinClass
import kotlinclasses.ReflectKotlinClassFinder
import kotlinclasses.RuntimeModuleData
import ktypes.KTypeImpl
import ktypes.TypeResult
import lazyjava.JvmPackageScope
import lazyjava.LazyJavaPackageFragment
import names.ClassId
import names.FqName
import names.Name
import packagefragments.DeserializedPackageFragment
import reflectjava.ReflectClassUtil
import reflectjava.ReflectJavaArrayArgument
import reflectjava.ReflectJavaEnumValueArgument
import reflection.AnnotatedParameter
import reflection.AnnotationSupport
import reflection.Container
import reflection.ContainerData
import reflection.MutablePropertyImpl
import reflection.MutablePropertyImpl0
import reflection.MutablePropertyImpl0Setter
import reflection.MutablePropertyImpl1
import reflection.MutablePropertyImpl1Setter
import reflection.MutablePropertyImpl2
import reflection.MutablePropertyImpl2Setter
import reflection.MutablePropertyImplSetter
import reflection.PackageData
import reflection.PackageImpl
import reflection.PropertyImpl
import reflection.PropertyImpl0
import reflection.PropertyImpl0Getter
import reflection.PropertyImpl1
import reflection.PropertyImpl1Getter
import reflection.PropertyImpl2
import reflection.PropertyImpl2Getter
import reflection.PropertyImplGetter
import reflection.ReflectAnnotated
import reflection.ReflectCallable
import reflection.ReflectFunction
import reflection.ReflectParameter
import reflection.ReflectUtils
import resolve.OverridingUtil
import scopes.EmptyMemberScope
import scopes.FilteringScope
import scopes.GivenFunctionsScope
import scopes.MemberScope
import scopes.OverrideCollector
import scopeutils.ScopeUtils
import support.ChainedScopes
import support.KotlinClassFinders
import types.AbstractTypeConstructor
import types.KotlinType
import types.Supertypes
import utilities.CollectionUtils
import versions.JvmMetadataVersion

/**
 * The field b is the input handed to the chosen branch, and a_4 picks the branch. Neither field
 * changes after construction.
 */
class n0_2(@JvmField val b: Any?, @JvmField val a_4: Int) : Function0<Any?> {

    /**
     * Returns a value whose type depends on a_4. Branches 15 to 23 wrap the input in a getter or
     * setter object, and several branches return an empty map, an empty scope or null in place of
     * a result.
     */
    override fun invoke(): Any? {
        val b1 = b
        return when (a_4) {
            0 -> {
                // Groups the key infos by their joined key; a repeated key collects its infos into a list.
                val keyInfos = (b1 as o0_2).a
                val map = androidx.collection.n0_2<Any, Any>(keyInfos.size)
                val size = keyInfos.size
                for (index in 0 until size) {
                    val keyInfo = keyInfos[index] as KeyInfo
                    var value: Any = keyInfo
                    val objectKey = keyInfo.objectKey
                    val key = keyInfo.key
                    // A key info that has an object key is keyed by the pair of its key and object
                    // key, so infos that share a key but differ in object key stay apart. With no
                    // object key, the plain key is used on its own.
                    val joinedKey: Any = if (objectKey != null) {
                        t0_2(key, objectKey)
                    } else {
                        key
                    }
                    val slot = map.i(joinedKey)
                    // A negative slot is treated as "not present", and its bitwise complement is
                    // used as the position to write to.
                    val inserting = slot < 0
                    val existing = if (inserting) null else map.c[slot]
                    // The first info under a key is stored bare. A second info turns the entry
                    // into a list of two, and later infos are appended to that list. So keys A, B,
                    // A give A to a list [info0, info2] and B to info1.
                    if (existing != null) {
                        if (existing is androidx.collection.j0_2<*>) {
                            val list = existing as androidx.collection.j0_2<Any>
                            list.g(value)
                            value = list
                        } else {
                            val list = androidx.collection.j0_2<Any>(2)
                            list.g(existing)
                            list.g(value)
                            value = list
                        }
                    }
                    if (inserting) {
                        val insertIndex = slot.inv()
                        map.b[insertIndex] = joinedKey
                        map.c[insertIndex] = value
                    } else {
                        map.c[slot] = value
                    }
                }
                androidx.compose.runtime.collection.a_2<Any, Any>(map)
            }
            1 -> {
                // Builds the functions a class declares together with the overrides generated for
                // what it inherits from every supertype.
                val scope = b1 as GivenFunctionsScope
                val declaredFunctions = scope.computeDeclaredFunctions() as List<Any?>
                val generated = ArrayList<Any?>(3)
                val containingClass = scope.containingClass
                val supertypes = containingClass.getTypeConstructor().getSupertypes() as Iterable<*>
                val inherited = ArrayList<Any?>()
                for (supertype in supertypes) {
                    inherited.addAll(
                        io.ktor.util.pipeline.i.z((supertype as KotlinType).getMemberScope(), null, 3) as Iterable<Any?>
                    )
                }
                // Inherited members are grouped by name and then split into functions and
                // non-functions. Each group is passed to the overriding utility once. Only
                // function groups are matched against declared functions of the same name, and
                // property groups are matched against none.
                val members = inherited.filterIsInstance<CallableMemberDescriptor>()
                val byName = members.groupBy { it.getName() }
                for ((name, group) in byName) {
                    val byKind = group.groupBy { it is FunctionDescriptor }
                    for ((isFunction, descriptors) in byKind) {
                        val overridingUtil = OverridingUtil.DEFAULT
                        val fromCurrent: List<Any?> = if (isFunction) {
                            declaredFunctions.filter { (it as FunctionDescriptorImpl).getName() == name }
                        } else {
                            emptyList()
                        }
                        overridingUtil.generateOverridesInFunctionGroup(
                            name,
                            descriptors,
                            fromCurrent,
                            containingClass,
                            OverrideCollector(generated, scope)
                        )
                    }
                }
                // Declared functions come first in the result, followed by the generated overrides
                // after compacting.
                declaredFunctions + CollectionUtils.compact(generated)
            }
            2 -> kotlin.reflect.jvm.internal.impl.types.b_2((b1 as kotlin.reflect.jvm.internal.impl.types.b_2).f())
            3 -> {
                val scope = b1 as FilteringScope
                // Takes the descriptors from the wrapped worker scope and passes them through the
                // scope's own filter.
                scope.filterDescriptors(io.ktor.util.pipeline.i.z(scope.workerScope, null, 3))
            }
            4 -> {
                val settings = b1 as Jsr305Settings
                // Produces one string per setting in a fixed order: the global level, then
                // "under-migration:" with the migration level if one is set, then "@" with the
                // annotation name, a colon and the level for each user-defined entry.
                val descriptions = buildList {
                    add(settings.globalLevel.description)
                    val migrationLevel = settings.migrationLevel
                    if (migrationLevel != null) {
                        add("under-migration:" + migrationLevel.description)
                    }
                    for (entry in settings.userDefinedLevels.entries) {
                        add("@" + entry.key + ":" + (entry.value as ReportLevel).description)
                    }
                }
                descriptions.toTypedArray()
            }
            5 -> {
                // Turns a Java retention annotation into a Kotlin annotation argument map. The map
                // is empty when the argument is not an enum constant, or when the constant's name
                // has no entry in the retention name list.
                val descriptor: JavaAnnotationDescriptor = b1 as RetentionAnnotationDescriptor
                val argument = descriptor.argument
                val enumArgument = if (argument is ReflectJavaEnumValueArgument) argument else null
                val retention = if (enumArgument != null) {
                    AnnotationTargetMapper.retentionNameList[Name.identifier(enumArgument.value.name).asString()] as KotlinRetention?
                } else {
                    null
                }
                val enumValue = if (retention != null) {
                    val retentionFqName = StandardFqNames.annotationRetention
                    // The class id is built from the parent and the short name of the retention
                    // annotation's fully qualified name. The value refers to the Kotlin retention
                    // constant with the same name as the mapped entry.
                    val classId = ClassId(retentionFqName.parent(), retentionFqName.unsafe.shortName())
                    EnumValue(classId, Name.identifier(retention.name))
                } else {
                    null
                }
                if (enumValue != null) {
                    mapOf(AnnotationNames.RETENTION_ANNOTATION_VALUE to enumValue)
                } else {
                    emptyMap<Any?, Any?>()
                }
            }
            6 -> {
                val argument = (b1 as TargetAnnotationDescriptor).argument
                // An array argument maps each of its elements, and a single enum argument is
                // mapped as a one-element list. Any other kind of argument leaves the map empty.
                val targets = when (argument) {
                    is ReflectJavaArrayArgument -> AnnotationTargetMapper.mapJavaTargetArguments(argument.getElements())
                    is ReflectJavaEnumValueArgument -> AnnotationTargetMapper.mapJavaTargetArguments(listOf(argument))
                    else -> null
                }
                if (targets != null) {
                    mapOf(AnnotationNames.TARGET_ANNOTATION_ALLOWED_TARGETS to targets)
                } else {
                    emptyMap<Any?, Any?>()
                }
            }
            7 -> {
                // Lists the short names of the top-level classes stored in the package fragment's
                // class data. Nested class ids and ids in the excluded set are dropped before the
                // names are taken.
                val classIds = ((b1 as DeserializedPackageFragment).classDataFinder.classIdToProto as LinkedHashMap<*, *>).keys
                val topLevel = ArrayList<Any?>()
                for (element in classIds) {
                    val classId = element as ClassId
                    if (!classId.isNestedClass() && !ClassDeserializer.EXCLUDED_CLASS_IDS.contains(classId)) {
                        topLevel.add(element)
                    }
                }
                topLevel.map { (it as ClassId).getShortClassName() }
            }
            8 -> {
                val scope = b1 as JvmPackageScope
                val packageFragment = scope.packageFragment
                // Builds one package part scope for each Kotlin binary class in the lazy package
                // fragment. Parts for which the resolver gives no scope are skipped, and only
                // non-empty scopes end up in the returned array.
                val kotlinClasses = (io.ktor.util.pipeline.i.H(
                    packageFragment.binaryClassesValue,
                    LazyJavaPackageFragment.delegatedProperties[0]
                ) as Map<*, *>).values
                val partScopes = ArrayList<Any?>()
                for (kotlinClass in kotlinClasses) {
                    val partScope = (scope.context.components as JavaResolverComponents).descriptorResolver
                        .createKotlinPackagePartScope(packageFragment, kotlinClass as ReflectKotlinClass)
                    if (partScope != null) {
                        partScopes.add(partScope)
                    }
                }
                (ScopeUtils.listOfNonEmptyScopes(partScopes) as Collection<MemberScope>).toTypedArray()
            }
            9 -> {
                val holder = b1 as androidx.appcompat.view.f_2
                // Collects the names of every simple function and property visible in the class.
                // These come from the member scopes of all its supertypes and from the function
                // and property entries of its own class proto, resolved through the context's name
                // resolver. Classifiers and other kinds of descriptor in the supertype scopes are
                // ignored.
                val names = HashSet<Any?>()
                val descriptor = holder.e as kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.b_2
                val typeConstructor: AbstractTypeConstructor = descriptor.n
                val context = descriptor.l
                val classProto = descriptor.e
                for (supertype in typeConstructor.getSupertypes()) {
                    for (member in io.ktor.util.pipeline.i.z((supertype as KotlinType).getMemberScope(), null, 3) as Collection<*>) {
                        if (member !is SimpleFunctionDescriptor && member !is PropertyDescriptor) {
                            continue
                        }
                        names.add((member as CallableMemberDescriptor).getName())
                    }
                }
                for (function in classProto.functionList) {
                    names.add(ReflectUtils.resolveName(context.nameResolver, function.name))
                }
                for (property in classProto.propertyList) {
                    names.add(ReflectUtils.resolveName(context.nameResolver, property.name))
                }
                names + names
            }
            10 -> {
                val scope = b1 as DeserializedMemberScope
                // Joins class names, type alias names and non-declared classifier names. The whole
                // result is null whenever the scope reports no non-declared names.
                val nonDeclared = scope.getNonDeclaredClassifierNames()
                if (nonDeclared != null) {
                    scope.getClassNames() + scope.members.typeAliasesByName.keys + nonDeclared
                } else {
                    null
                }
            }
            11 -> {
                val typeParameter = b1 as DeserializedTypeParameter
                val context = typeParameter.context
                context.components.annotationLoader
                    .loadTypeParameterAnnotations(typeParameter.proto, context.nameResolver)
                    .toList()
            }
            12 -> b1 as Class<*>
            13 -> {
                // A null element means the reference was never assigned, which is reported the
                // same way as reading an unset lateinit property.
                val element = (b1 as Ref.ObjectRef<*>).element
                    ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized")
                element as TypeResult
            }
            // The non-null assertion throws if the type has no Java type supplier or the supplier
            // returns null.
            14 -> ReflectClassUtil.toClassifier(((b1 as KTypeImpl).computeJavaType?.invoke() as Type?)!!)
            15 -> PropertyImpl0Getter(b1 as PropertyImpl0)
            16 -> MutablePropertyImpl0Setter(b1 as MutablePropertyImpl0)
            17 -> PropertyImpl1Getter(b1 as PropertyImpl1)
            18 -> MutablePropertyImpl1Setter(b1 as MutablePropertyImpl1)
            19 -> PropertyImpl2Getter(b1 as PropertyImpl2)
            20 -> {
                val data = b1 as PackageData
                // Builds the member scope of a Kotlin package facade class, or uses the empty
                // scope when the package has no such class. The scopes are cached per class id in
                // the provider's concurrent map.
                val kotlinClass = data.kotlinClassValue.invoke() as ReflectKotlinClass?
                if (kotlinClass != null) {
                    val provider = (data.moduleDataValue.invoke() as RuntimeModuleData).packagePartProvider
                    val resolver = provider.a as DeserializedDescriptorResolver
                    val cache = provider.c as ConcurrentHashMap<Any?, Any?>
                    val klass = kotlinClass.klass
                    val classId = ReflectClassUtil.getClassId(klass)
                    var cached = cache[classId]
                    if (cached == null) {
                        val packageFqName = ReflectClassUtil.getClassId(klass).packageFqName
                        val header = kotlinClass.classHeader
                        val kind = header.kind
                        val multifileKind = KotlinClassHeader.Kind.MULTIFILE_CLASS
                        val parts: List<Any?>
                        // A multifile facade lists its parts by JVM internal name. For example,
                        // "a/b/FooKt__X" becomes the qualified name "a.b.FooKt__X" and then a
                        // class id with package a.b and short name FooKt__X. Parts that the class
                        // finder cannot locate are left out. Any other kind of class is its own
                        // single part.
                        if (kind == multifileKind) {
                            val partNames = if (kind != multifileKind) null else header.partNames
                            val names: List<Any?> = partNames?.asList() ?: emptyList()
                            val found = ArrayList<Any?>()
                            for (partName in names) {
                                val jvmName = JvmClassName.byInternalName(partName as String)
                                val fqName = FqName(jvmName.internalName.replace('/', '.'))
                                val partClassId = ClassId(fqName.parent(), fqName.unsafe.shortName())
                                val partClass = KotlinClassFinders.findKotlinClass(
                                    provider.b as ReflectKotlinClassFinder,
                                    partClassId,
                                    JvmMetadataVersion.INSTANCE
                                )
                                if (partClass != null) {
                                    found.add(partClass)
                                }
                            }
                            parts = found
                        } else {
                            parts = listOf(kotlinClass)
                        }
                        val fragment = EmptyPackageFragment(resolver.getComponents().moduleDescriptor, packageFqName, 1)
                        val scopes = ArrayList<Any?>()
                        for (part in parts) {
                            val partScope = resolver.createKotlinPackagePartScope(fragment, part as ReflectKotlinClass)
                            if (partScope != null) {
                                scopes.add(partScope)
                            }
                        }
                        // The chained scope's debug name includes the package name and the facade
                        // class.
                        val memberScope = ChainedScopes.create("package $packageFqName ($kotlinClass)", scopes.toList())
                        // putIfAbsent settles a race between threads. If another thread stored a
                        // scope first, that stored scope is returned and the one built here is
                        // dropped, so every caller sees the same instance.
                        cached = cache.putIfAbsent(classId, memberScope)
                        if (cached == null) {
                            cached = memberScope
                        }
                    }
                    cached as MemberScope
                } else {
                    EmptyMemberScope.INSTANCE
                }
            }
            21 -> MutablePropertyImpl2Setter(b1 as MutablePropertyImpl2)
            22 -> MutablePropertyImplSetter(b1 as MutablePropertyImpl)
            23 -> PropertyImplGetter(b1 as PropertyImpl)
            24 -> {
                val callable: ReflectCallable = b1 as ReflectFunction
                // The return type is taken from ReflectUtils when it yields one, and otherwise
                // from the caller's declared return type.
                ReflectUtils.extractReturnType(callable) ?: callable.getCaller().returnType
            }
            25 -> {
                val parameter = b1 as ReflectParameter
                val owner = parameter.owner
                // The parameter's Java type is read by its index from the caller's parameter
                // types. That read is only allowed for constructors and for callables owned by a
                // package, and any other owner fails the require with an IllegalArgumentException.
                require(owner.getContainer() is PackageImpl || ReflectUtils.isConstructor(owner)) {
                    "Only constructors and top-level callables are supported for now: $owner"
                }
                owner.getCaller().getParameterTypes()[parameter.index] as Type
            }
            26 -> io.ktor.util.pipeline.i.i(b1 as ReflectAnnotated, true)
            27 -> ContainerData(b1 as Container)
            28 -> {
                val parameter = b1 as AnnotatedParameter
                val member = parameter.getCallable().getCaller().member
                val indexed: com.squareup.moshi.f0_2
                // Methods must be static, and their parameter index is used unchanged. For
                // constructors the index may be shifted, and any other kind of member throws.
                if (member is Method) {
                    require(Modifier.isStatic(member.modifiers)) {
                        "Only static methods are supported for now: $member"
                    }
                    indexed = com.squareup.moshi.f0_2(parameter.getIndex(), 4, member)
                } else {
                    if (member !is Constructor<*>) {
                        throw KotlinReflectionInternalError("Unsupported parameter owner: $member")
                    }
                    // Shifts the index past synthetic constructor parameters that have no annotation entry.
                    var offset = 0
                    // The inner-class case applies only when the Java version string starts with
                    // "1.". There the offset is -1, so parameter index 1 reads annotation entry 0.
                    if (member.declaringClass.kotlin.isInner &&
                        System.getProperty("java.version")?.startsWith("1.") == true
                    ) {
                        offset = -1
                    } else if (member.declaringClass.isEnum) {
                        // For an enum constructor with 3 parameter types and 3 annotation entries,
                        // the offset is 3 - 3 + 2 = 2, so parameter 0 reads entry 2.
                        offset = member.parameterAnnotations.size - member.parameterTypes.size + 2
                    }
                    indexed = com.squareup.moshi.f0_2(parameter.getIndex() + offset, 4, member)
                }
                val index = indexed.b
                val executable = indexed.c as Executable
                // The annotations at the adjusted position are normalized and returned. An
                // executable that is neither a method nor a constructor yields an empty list.
                AnnotationSupport.normalizeAnnotations(
                    when (executable) {
                        is Method -> executable.parameterAnnotations[index].toList()
                        is Constructor<*> -> executable.parameterAnnotations[index].toList()
                        else -> emptyList()
                    }
                )
            }
            else -> Supertypes((b1 as AbstractTypeConstructor).computeSupertypes())
        }
    }
}
