/*
 * Uses size and payload as shared state whose meaning depends on which role is running: codec list
 * source, bottom sheet command, JSON writer, task callback, shingle hasher or variable-length
 * integer reader. Each method casts payload to the type its role needs, so calling a method meant
 * for another role fails with a ClassCastException. readVarLong reads from a w_2 into the bp held
 * in payload and adds the bytes it consumes to size.
 */
package app.holder

import accessibility.ViewCommand
import adsinternal.AdsRuntime
import adutil.AdLog
import adutil.JsonHelper
import adutil.JsonWritable
import com.google.android.gms.internal.ads.A5
import com.google.android.gms.internal.ads.As
import com.google.android.gms.internal.ads.Cx
import com.google.android.gms.internal.ads.Eu
import com.google.android.gms.internal.ads.F_2
import com.google.android.gms.internal.ads.G_2
import com.google.android.gms.internal.ads.M3_2
import com.google.android.gms.internal.ads.Q3_2
import com.google.android.gms.internal.ads.bp
import com.google.android.gms.internal.ads.p2_2
import com.google.android.gms.internal.ads.w_2
import com.google.android.gms.internal.ads.z5_2
import com.google.android.gms.internal.ads.zG
import logging.EventRecord
import tasks.Task
import tasks.TaskContinuation
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.util.Base64OutputStream
import android.util.JsonWriter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import android.widget.ImageView

/**
 * Library roles that R8 merged into MultiTypeHolder (Google Mobile Ads content-signature hashing,
 * request JSON and futures, ExoPlayer's MediaCodec list, a Material BottomSheet accessibility
 * command): no app code reaches them, so they stay out of the build.
 */
internal class MultiTypeHolderInternals {
    /**
     * Read as an int by every role. It is passed to MediaCodecList, to H and to As.b, written as
     * the JSON code, and used as the event code, the queue capacity and the line limit;
     * readVarLong advances it.
     */
    var size: Int = 0
    /**
     * Untyped, so one instance can carry a codec array, a BottomSheetBehavior, an As, a map, an
     * M3_2, a z5_2 or a bp; every reader casts it unchecked.
     */
    var payload: Any? = null

    /**
     * size is the queue capacity and per-line limit for computeHashBase64, which casts payload to
     * z5_2.
     */
    constructor(size: Int) : this(size, z5_2(), 8)

            7 -> bp(8)

    @Suppress("UNCHECKED_CAST")
    override fun a(): Int {
        // The codec list is fetched only on first use and then cached in payload. size is passed
        // as the MediaCodecList kind argument.
        if (payload == null) {
            payload = MediaCodecList(size).codecInfos
        }
        // Later calls reuse the cached array without querying MediaCodecList again.
        return (payload as Array<MediaCodecInfo>).size
    }

    override fun b(): Boolean = true

    @Suppress("UNCHECKED_CAST")
    override fun x(index: Int): MediaCodecInfo {
        // This repeats the lazy load from a(), so x() also works when it is called first.
        if (payload == null) {
            payload = MediaCodecList(size).codecInfos
        }
        // index is not checked here; a value outside 0 until a() raises
        // ArrayIndexOutOfBoundsException.
        return (payload as Array<MediaCodecInfo>)[index]
    }

    /**
     * Only name is used; mimeType is ignored.
     */
    override fun c(name: String, mimeType: String, caps: MediaCodecInfo.CodecCapabilities): Boolean =
        caps.isFeatureSupported(name)

    override fun d(name: String, caps: MediaCodecInfo.CodecCapabilities): Boolean =
        caps.isFeatureRequired(name)

    @Suppress("UNCHECKED_CAST")
    override fun onCollapseClick(v: View): Boolean {
        (payload as BottomSheetBehavior<View>).H(size)
        // Always returns true, whatever H does.
        return true
    }

    /**
     * The result must be a String. size is passed through as the first argument to As.b.
     */
    override fun j(result: Any?) {
        (payload as As).b(size, result as String)
    }

    override fun z(th: Throwable) {
        // The Throwable is passed on under a fixed key and nothing is rethrown here.
        AdsRuntime.instance.errorReporter.report("BufferingUrlPinger.attributionReportingManager", th)
    }

    /**
     * The caller must already be inside an object, since this starts with a name. For size 3 the
     * output is "params":{"firstline":{"code":3}, …map entries…}, where the map entries are
     * written by JsonHelper.
     */
    override fun writeJson(jsonWriter: JsonWriter) {
        jsonWriter.name("params")
        jsonWriter.beginObject()
        jsonWriter.name("firstline")
        jsonWriter.beginObject()
        // size is widened to Long for the writer; the firstline object holds only this one entry.
        jsonWriter.name("code").value(size.toLong())
        jsonWriter.endObject()

        @Suppress("UNCHECKED_CAST")
        JsonHelper.writeStringMap(jsonWriter, payload as Map<Any?, Any?>)
        // This closes the params object; the outer object opened by the caller stays open.
        jsonWriter.endObject()
    }

    /**
     * Returns whether the task succeeded. The EventRecord is built and logged only on success,
     * with size as its event code.
     */
    override fun evaluate(task: Task<Any?>): Any? {
        val success = task.isSuccessful()
        if (success) {
            // getResult is read only after isSuccessful returns true, and its value must be an Eu
            // or the cast fails.
            val result = task.getResult() as Eu
            val bs = (payload as M3_2).b() as Q3_2

            EventRecord(result, bs.d()).apply {
                eventCode = size
                log()
            }
        }
        // The Boolean is returned boxed as Any?, so callers get true or false, never the Eu.
        return success
    }

    /**
     * Each string is lowercased and written on its own line. Empty input, or input that yields
     * only empty trailing lines, returns "".
     */
    fun computeHashBase64(shingleSize: ArrayList<*>): String {
        val builder = StringBuilder()
        val texts = shingleSize
        val count = texts.size
        var position = 0
        while (position < count) {
            // Every element must be a String or the cast fails; Locale.US keeps the lowercasing
            // independent of the device locale.
            builder.append((texts[position] as String).lowercase(Locale.US))
            builder.append('\n')
            position++
        }
        // dropLastWhile removes the empty string left after the final '\n'.
        val lines = builder.toString().split("\n".toRegex()).dropLastWhile(String::isEmpty).toTypedArray()
        if (lines.isNotEmpty()) {
            val byteStream = ByteArrayOutputStream(4096)
            // byteStream collects the Base64 text written through base64Stream; 4096 is only its
            // starting capacity, and it grows as needed.
            val base64Stream = Base64OutputStream(byteStream, 10)
            // A new queue is made on each call, so shingles from earlier calls never mix in.
            val queue = PriorityQueue(size, p2_2(3))
            var lineIndex = 0
            while (lineIndex < lines.size) {
                // A line that yields no words adds nothing to the queue.
                val words = F_2.A(lines[lineIndex], false)
                if (words.isNotEmpty()) {
                    val wordCount = words.size
                    val limit = size
                    // A line with fewer than six words is hashed as one shingle made of all its
                    // words.
                    if (wordCount < 6) {
                        // Here wordCount is both the window length and the fourth argument, where
                        // the six-word path passes 6 first and then the line's word count.
                        G_2.O(
                            limit,
                            G_2.S(wordCount, words),
                            G_2.B(words, 0, wordCount),
                            wordCount,
                            queue
                        )
                    } else {
                        // rolling hash over windows of six words
                        var start = 1
                        var hash = G_2.S(6, words)
                        // The first window is hashed directly from words 0..5; the loop then rolls
                        // the hash forward from it, which is why start begins at 1.
                        G_2.O(limit, hash, G_2.B(words, 0, 6), 6, queue)
                        while (true) {
                            val total = words.size
                            // The window covers start..start+5, so it stops once start + 5 would
                            // pass the last word. Eight words give the windows starting at 0, 1
                            // and 2.
                            if (start >= total - 5) break
                            val outgoing = F_2.d(words[start - 1])
                            val incoming = F_2.d(words[start + 5])
                            val shingle = G_2.B(words, start, 6)
                            val power = G_2.d(5, 16785407L)
                            // Adding the modulus before subtracting keeps the value from going
                            // negative before %. The outgoing word's term, scaled by G_2.d(5,
                            // base), is removed, and the remainder is multiplied by the base.
                            val shifted = (hash + 1073807359L - (outgoing + 2147483647L) % 1073807359L * power % 1073807359L) %
                                1073807359L * 16785407L % 1073807359L
                            // The incoming word is added last, so hash then covers exactly the
                            // words start..start+5.
                            hash = ((incoming + 2147483647L) % 1073807359L + shifted) % 1073807359L
                            // Unlike the first window, which passes 6, the later windows pass the
                            // line's word count as the fourth argument.
                            G_2.O(limit, hash, shingle, total, queue)
                            start++
                        }
                    }
                }
                lineIndex++
            }
            // The iterator walks the queue's internal order, which is not guaranteed to be the
            // comparator's order.
            val iterator = queue.iterator()
            while (iterator.hasNext()) {
                // Entries must be A5; only their b field is turned into bytes by the z5_2 held in
                // payload.
                val entry = iterator.next() as A5
                try {
                    base64Stream.write((payload as z5_2).v1(entry.b))
                } catch (e: IOException) {
                    AdLog.logError("Error while writing hash to byteStream", e)
                    // After a failed write, the entries written so far are still encoded and
                    // returned.
                    break
                }
            }
            try {
                // The Base64 stream must be closed before reading byteStream, because closing
                // flushes its final characters.
                base64Stream.close()
            } catch (e2: IOException) {
                AdLog.logError("HashManager: Unable to convert to Base64.", e2)
            }
            try {
                byteStream.close()
                // toString decodes with the default charset, which leaves Base64's ASCII output
                // unchanged.
                return byteStream.toString()
            } catch (e3: IOException) {
                AdLog.logError("HashManager: Unable to convert to Base64.", e3)
            }
        }
        // Reached when there are no lines, or when closing byteStream throws.
        return ""
    }

    fun readVarLong(input: w_2): Long {
        // payload is the bp made for kind 7. Its array receives the leading byte at 0 and the
        // remaining bytes from 1 on.
        val buffer = payload as bp
        input.H(buffer.a, 0, 1, false)
        // Masking with 0xFF maps the signed byte to 0..255, so a leading byte such as 0x80 is not
        // read as negative.
        val first = buffer.a[0].toInt() and 0xFF
        // A zero leading byte has no length marker and returns Long.MIN_VALUE. In that case no
        // extra bytes are read and size is not advanced.
        if (first == 0) return Long.MIN_VALUE
        // the first set bit of the leading byte tells how many more bytes follow
        var mask = 128
        // first is non-zero at this point, so some bit in it is set and this loop ends within
        // eight steps.
        var extraBytes = 0
        while (true) {
            if ((first and mask) != 0) break
            // For 0x41 the loop tests 0x80 and then 0x40, so extraBytes is 1; for 0x01 it takes
            // seven steps, so extraBytes is 7.
            ++extraBytes
            mask = mask shr 1
        }
        // The marker bit is cleared and the bits below it become the top of the value. For
        // example, 0x41 then 0x02 gives one extra byte and the value (0x41 & ~0x40) << 8 | 0x02 =
        // 258.
        var value = first and mask.inv()
        input.H(buffer.a, 1, extraBytes, false)
        var i = 0
        while (i < extraBytes) {
            value = value shl 8
            // Indices 1..extraBytes hold the bytes just read; the index is offset by one to skip
            // the leading byte at 0.
            val next = buffer.a[i + 1].toInt()
            value = value or (next and 0xFF)
            ++i
        }
        // size accumulates the number of bytes consumed across calls, here the marker byte plus
        // its extras.
        size += extraBytes + 1
        return value.toLong()
    }
}
