/*
 * A single holder does several unrelated jobs: the kind code in a is fixed at construction, c
 * holds a payload whose type depends on the job, and b is an int whose meaning follows that
 * payload. With a CharArray, j appends text, g grows the array, toString reads it back for kind 5,
 * and h hands the array to a shared pool. With a LongArray, a, e and i keep a list of distinct ids
 * and b is their count. With an ArrayList, d builds an adapter from annotated methods and b
 * inserts it. With DialogParams, f builds an AppAlertDialog. With a BottomSheetBehavior, perform
 * passes b on.
 */
package com.squareup.moshi

import actions.ViewAction
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ListAdapter
import android.widget.ListView
import androidx.appcompat.app.AlertController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.stripe.jvmcore.proto.ExpandableChargeJsonAdapter
import dialog.AppAlertDialog
import dialog.DialogItemClickListener
import dialog.DialogListAdapter
import dialog.DialogParams
import java.lang.reflect.ParameterizedType
import java.util.ArrayList
import java.util.Collections
import kotlin.collections.ArrayDeque
import reflection.AnnotationSets

class f0_2 : ViewAction {
    @JvmField
    val a: Int

    /**
     * Every method casts this payload to the type it expects, so calling a method meant for
     * another payload throws ClassCastException.
     */
    @JvmField
    var c: Any?

    @JvmField
    var b: Int

    constructor(size: Int, kind: Int, data: Any?) {
        this.a = kind
        this.c = data
        this.b = size
    }

    /**
     * The boolean is ignored; the result has only the kind, with size 0 and a null payload.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int, ignored: Boolean) : this(0, kind, null)

    /**
     * Kind 8 keeps the u_2 array as the payload and bitField in b.
     */
    constructor(bitField: Int, types: Array<androidx.core.view.u_2>) : this(size = bitField, kind = 8, data = types)

    /**
     * Kind 3 starts with a fixed one-element list holding null and a count of 1. Any other kind
     * starts with an empty ArrayList and a count of 0.
     */
    constructor(kind: Int) {
        a = kind
        when (kind) {
            3 -> {
                b = 1
                c = Collections.singletonList<Any?>(null)
            }
            else -> {
                c = ArrayList<Any?>()
                b = 0
            }
        }
    }

    /**
     * The theme id is resolved once, then resolved again from that id for the ContextThemeWrapper.
     * b keeps the first id, and f passes it to AppAlertDialog.
     */
    constructor(context: Context) : this(0, 1, null) {
        val themeId = AppAlertDialog.resolveTheme(context, 0)
        c = DialogParams(ContextThemeWrapper(context, AppAlertDialog.resolveTheme(context, themeId)))
        b = themeId
    }

    /**
     * Kind 3 with the given list and b of 0, so b() inserts ahead of the list's existing entries.
     */
    constructor(pendingBackStackRecords: ArrayList<Any?>) : this(0, 3, pendingBackStackRecords)

    /**
     * Grows the CharArray when its length is at most index + size, to max(index + size, 2 *
     * index), keeping the old chars. For example, length 16 with index 10 and size 8 needs 18, so
     * it becomes 20.
     */
    fun g(index: Int, size: Int) {
        val requiredCapacity = index + size
        val currentBuffer = c as CharArray
        if (currentBuffer.size <= requiredCapacity) {
            c =
                currentBuffer.copyOf(newSize = requiredCapacity.coerceAtLeast(index * 2))
        }
    }

    /**
     * b is the number of chars written so far. The text is copied starting at b after g makes
     * room, and b then advances by its length. An empty string changes nothing.
     */
    fun j(content: String) {
        val appendLength: Int = content.length
        if (appendLength == 0) return
        g(b, appendLength)
        (c as CharArray).let { content.toCharArray(it, b, 0, content.length) }
        b += appendLength
    }

    /**
     * The pool's a is a running total of pooled chars. Under the pool's lock, the array is added
     * to the deque in b and counted only while the new total stays below c_2.a; otherwise it is
     * dropped.
     */
    fun h() {
        val pool = kotlinx.serialization.json.internal.d_2.c
        val toRecycle = c as CharArray
        synchronized(pool) {
            val buffers = pool.a
            if (toRecycle.size + buffers < kotlinx.serialization.json.internal.c_2.a) {
                pool.a = buffers + toRecycle.size
                (pool.b as ArrayDeque<CharArray>).addLast(toRecycle)
            }
        }
    }


    /**
     * Hands the stored int to B on the behavior in c and reports the action as handled.
     */
    override fun perform(item: View): Boolean {
        (c as BottomSheetBehavior<*>).B(b)
        return true
    }

    /**
     * For kind 5 the text is the first b chars, which is exactly what j has appended. Other kinds
     * use Object.toString.
     */
    override fun toString(): String {
        return when (a) {
            5 -> String((c as CharArray), 0, b)
            else -> super.toString()
        }
    }

    /**
     * Adds id only if e does not find it, so the first b slots stay distinct. A full array grows
     * to max(b + 1, 2 * length): an empty array becomes length 1, and length 4 becomes 8.
     */
    fun a(id: Long) {
        if (!e(id)) {
            if (b >= (c as LongArray).size) {
                c = (c as LongArray).copyOf(
                    newSize = Math.max(
                        b + 1,
                        (c as LongArray).size * 2
                    )
                )
            }

            (c as LongArray)[b] = id
            if (b >= b) {
                b++
            }
        }
    }

    /**
     * Linear scan of the first b slots only; slots past b may hold stale values and are never
     * read.
     */
    fun e(id: Long): Boolean {
        for (i in 0 until b) {
            if ((c as LongArray)[i] == id) {
                return true
            }
        }

        return false
    }

    /**
     * Removes the first match by shifting later entries left and decrementing b. For example, [5,
     * 7, 9] with b 3, removing 7, gives [5, 9, 9] with b 2. An id that is not found changes
     * nothing.
     */
    fun i(id: Long) {
        for (i in 0 until b) {
            if (id == (c as LongArray)[i]) {
                for (j in i until b - 1) {
                    (c as LongArray)[j] = (c as LongArray)[j + 1]
                }

                b--
                return
            }
        }
    }

    /**
     * Builds a method-based adapter and appends it through b. Methods that carry p0_2 become
     * to-JSON functions and those that carry n_2 become from-JSON functions, in the shapes the
     * error messages list.
     */
    fun d(adapter: ExpandableChargeJsonAdapter?) {
        if (adapter == null) {
            throw IllegalArgumentException("adapter == null")
        }
        val toJsonFns = ArrayList<d_2>()
        val fromJsonFns = ArrayList<d_2>()

        var cls: Class<*> = ExpandableChargeJsonAdapter::class.java
        // declaredMethods includes non-public methods of each class, and climbing to superclasses
        // stops before Object, so inherited annotated methods are found too.
        while (cls != Any::class.java) {
            for (method in cls.declaredMethods) {
                if (method.isAnnotationPresent(p0_2::class.java)) {
                    // Needed so that methods which are not public can be invoked later.
                    method.isAccessible = true

                    val returnType = method.genericReturnType
                    val parameterTypes = method.genericParameterTypes
                    val parameterAnnotations = method.parameterAnnotations

                    // Writer form: at least two parameters, the first exactly a0_2, a void return,
                    // and every parameter from index 2 on parameterized with raw type q_2. The
                    // handled type is parameter 1, with that parameter's annotations.
                    val toJsonFn: d_2 = when {
                        parameterTypes.size >= 2 &&
                                parameterTypes[0] == a0_2::class.java &&
                                (returnType == Void.TYPE)
                                && (2 until parameterTypes.size).all { parameterTypes[it] is ParameterizedType && (parameterTypes[it] as ParameterizedType).rawType == q_2::class.java } ->
                        {
                            val delegateAnnotations = AnnotationSets.of(parameterAnnotations[1])
                            b_2(
                                parameterTypes[1],
                                delegateAnnotations,
                                adapter,
                                method,
                                parameterTypes.size,
                                2,
                                true,
                                0
                            )
                        }

                        // One-argument form: a non-void return. nullable is true when any
                        // annotation on the parameter has the simple name Nullable, whatever its
                        // package.
                        parameterTypes.size == 1 && returnType != Void.TYPE -> {
                            val annotations = AnnotationSets.of(method.annotations)
                            val delegateAnnotations = AnnotationSets.of(parameterAnnotations[0])
                            val nullable = parameterAnnotations[0].any { it.annotationClass.java.simpleName == "Nullable" }
                            c_2(
                                parameterTypes[0],
                                delegateAnnotations,
                                adapter,
                                method,
                                parameterTypes.size,
                                nullable,
                                parameterTypes,
                                returnType,
                                delegateAnnotations,
                                annotations,
                                0
                            )
                        }

                        else -> {
                            throw IllegalArgumentException(
                                "Unexpected signature for $method.\n" +
                                        "@ToJson method signatures may have one of the following structures:\n" +
                                        "    <any access modifier> void toJson(JsonWriter writer, T value) throws <any>;\n" +
                                        "    <any access modifier> void toJson(JsonWriter writer, T value, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n" +
                                        "    <any access modifier> R toJson(T value) throws <any>;\n"
                            )
                        }
                    }

                    // The new function's a and b are searched for in the earlier ones. A non-null
                    // match fails require, and the message prints the d of both.
                    val conflicting = e_2.a(toJsonFns, toJsonFn.a, toJsonFn.b)
                    require(conflicting == null) {
                        "Conflicting @ToJson methods:\n    ${conflicting?.d}\n    ${toJsonFn.d}"
                    }

                    // Added only after the conflict check, so no two entries in the list match
                    // each other under e_2.a.
                    toJsonFns.add(toJsonFn)
                }

                // Checked independently of the block above, so a method carrying both annotations
                // is registered in both lists.
                if (method.isAnnotationPresent(n_2::class.java)) {
                    method.isAccessible = true

                    val returnType = method.genericReturnType
                    val annotations = AnnotationSets.of(method.annotations)
                    val parameterTypes = method.genericParameterTypes
                    val parameterAnnotations = method.parameterAnnotations

                    // Reader form: the first parameter is exactly u_2, the return is non-void, and
                    // every later parameter is parameterized with raw type q_2. The handled type
                    // is the return type with the method's annotations.
                    val fromJsonFn: d_2 = when {
                        parameterTypes.size >= 1 &&
                            parameterTypes[0] == u_2::class.java &&
                            returnType != Void.TYPE &&
                            (1 until parameterTypes.size).all { parameterTypes[it] is ParameterizedType && (parameterTypes[it] as ParameterizedType).rawType == q_2::class.java } ->
                            b_2(
                                returnType,
                                annotations,
                                adapter,
                                method,
                                parameterTypes.size,
                                1,
                                true,
                                1
                            )

                        // One-argument form, also keyed by the return type and the method's
                        // annotations.
                        parameterTypes.size == 1 && returnType != Void.TYPE -> {
                           val delegateAnnotations = AnnotationSets.of(parameterAnnotations[0])
                            val nullable = parameterAnnotations[0].any { it.annotationClass.java.simpleName == "Nullable" }
                            c_2(
                                returnType,
                                annotations,
                                adapter,
                                method,
                                parameterTypes.size,
                                nullable,
                                parameterTypes,
                                returnType,
                                delegateAnnotations,
                                annotations,
                                1
                            )
                        }

                        else -> throw IllegalArgumentException(
                            "Unexpected signature for $method.\n" +
                                    "@FromJson method signatures may have one of the following structures:\n" +
                                    "    <any access modifier> R fromJson(JsonReader jsonReader) throws <any>;\n" +
                                    "    <any access modifier> R fromJson(JsonReader jsonReader, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n" +
                                    "    <any access modifier> R fromJson(T value) throws <any>;\n"
                        )
                    }

                    val conflicting = e_2.a(fromJsonFns, fromJsonFn.a, fromJsonFn.b)
                    require(conflicting == null) {
                        "Conflicting @FromJson methods:\n    ${conflicting?.d}\n    ${fromJsonFn.d}"
                    }

                    fromJsonFns.add(fromJsonFn)
                }
            }
            cls = cls.superclass
        }

        // A class with no annotated methods in its hierarchy is rejected with
        // IllegalArgumentException.
        require(toJsonFns.isNotEmpty() || fromJsonFns.isNotEmpty()) {
            "Expected at least one @ToJson or @FromJson method on ${ExpandableChargeJsonAdapter::class.java.name}"
        }

        b(e_2(toJsonFns, fromJsonFns))
    }

    /**
     * Inserts at index b, then increments b, so adapters keep call order ahead of any entries that
     * were already in the list. For example, [X] with b 0, adding A then B, gives [A, B, X].
     */
    fun b(adapter: p) {
        (c as ArrayList<Any?>).add(b++, adapter)
    }


    fun f(): AppAlertDialog {
        val dialogParams = c as DialogParams

        val dialog = AppAlertDialog(dialogParams.context, b)
        val alert = dialog.controller
        val customView = dialogParams.customTitleView
        
        // A custom title view replaces the title and icon handling entirely.
        when {
            customView != null -> alert.customTitleView = customView
            else -> {
                dialogParams.title?.let { title ->
                    alert.title = title
                    // titleView and iconView may not exist yet; the safe calls skip them, and the
                    // controller's fields still hold the values.
                    alert.titleView?.text = title
                }
                dialogParams.icon?.let { icon ->
                    alert.icon = icon
                    alert.iconView?.apply {
                        visibility = View.VISIBLE
                        setImageDrawable(icon)
                    }
                }
            }
        }

        val adapter = dialogParams.adapter

        // The list is set up only when the params carry an adapter. The list view is inflated from
        // the controller's layout with no parent.
        if (adapter != null) {
            val listView = dialogParams.inflater.inflate(
                alert.listLayout, null
            ) as AlertController.RecycleListView

            val itemLayout = when {
                dialogParams.isSingleChoice -> alert.singleChoiceItemLayout
                else -> alert.listItemLayout
            }

            // The params' adapter is cast to ListAdapter; a value of another type throws here.
            alert.adapter = when {
                adapter != null -> adapter as ListAdapter
                else -> DialogListAdapter(dialogParams.context, itemLayout, android.R.id.text1, null)
            }

            alert.checkedItem = dialogParams.checkedItem

            // Item clicks are wired only when the params have a click listener; the handler
            // receives both the params and the controller.
            dialogParams.onClickListener?.let {
                listView.onItemClickListener = DialogItemClickListener(dialogParams, alert)
            }

            // Single-choice params make the list keep one checked row, starting from checkedItem.
            if (dialogParams.isSingleChoice)
                listView.choiceMode = ListView.CHOICE_MODE_SINGLE

            alert.listView = listView
        }
        
        // The dialog is cancelable, including by touch outside, only when the params say so.
        // The cancel and dismiss listeners come from the params.
        dialog.setCancelable(dialogParams.cancelable)
        if (dialogParams.cancelable) {
            dialog.setCanceledOnTouchOutside(true)
        }
        // Both listeners are set even when null, which replaces any earlier ones.
        dialog.setOnCancelListener(dialogParams.onCancelListener)
        dialog.setOnDismissListener(dialogParams.onDismissListener)
        dialogParams.onKeyListener?.let {
            dialog.setOnKeyListener(it)
        }

        return dialog
    }

}
