/*
 * Reads header packets of an Ogg stream carrying Opus, as a StreamReader subclass. i uses n to
 * compare each packet's start with signature s or t, and n restores the read position afterwards.
 * A packet starting with s supplies the channel count and initialization data for a new Format in
 * setupData. The first packet starting with t adds metadata built through VorbisUtil to that
 * Format. Flag r records that the t packet was used and is cleared by l(true), so after a reset
 * the t packet is read again.
 */
package com.google.android.exoplayer2.extractor.ogg;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.audio.OpusUtil;
import com.google.android.exoplayer2.extractor.VorbisUtil;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.List;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

final class OpusReader extends StreamReader {
    public static final byte[] s = {79, 112, 117, 115, 72, 101, 97, 100};
    public static final byte[] t = {79, 112, 117, 115, 84, 97, 103, 115};
    /**
     * Set once a t-prefixed packet has been handled, even when it yields no metadata, so later t
     * packets return true untouched until l(true) clears it.
     */
    public boolean r;

    public OpusReader() {}

    @Override // com.google.android.exoplayer2.extractor.ogg.StreamReader
    public void l(boolean headerData) {
        super.l(headerData);
        if (headerData) {
            this.r = false;
        }
    }

    public static boolean o(ParsableByteArray parsableByteArray) {
        return n(parsableByteArray, s);
    }

    @Override // com.google.android.exoplayer2.extractor.ogg.StreamReader
    public long f(ParsableByteArray parsableByteArray) {
        return c(OpusUtil.e(parsableByteArray.e()));
    }

    // Checks whether the next bytes equal the given signature without moving the read position.
    public static boolean n(ParsableByteArray parsableByteArray, byte[] expected) {
        // Returns false before copying anything when a() is smaller than the signature length, for
        // example 5 against the 8 bytes of s.
        if (parsableByteArray.a() < expected.length) {
            return false;
        }
        int position = parsableByteArray.f();
        byte[] actual = new byte[expected.length];
        parsableByteArray.n(actual, 0, expected.length);
        parsableByteArray.Y(position);
        return Arrays.equals(actual, expected);
    }

    @Override // com.google.android.exoplayer2.extractor.ogg.StreamReader
    @EnsuresNonNullIf(expression = {"#3.format"}, result = false)
    public boolean i(ParsableByteArray parsableByteArray, long position, StreamReader.SetupData setupData) throws ParserException {
        if (n(parsableByteArray, s)) {
            byte[] headerBytes = Arrays.copyOf(parsableByteArray.e(), parsableByteArray.g());
            int channelCount = OpusUtil.c(headerBytes);
            List<byte[]> initializationData = OpusUtil.a(headerBytes);
            // When setupData.a is already set it stays unchanged and the values parsed just above
            // are dropped.
            if (setupData.a != null) {
                return true;
            }
            setupData.a = new Format.Builder().g0("audio/opus").J(channelCount).h0(48000).V(initializationData).G();
            return true;
        } else if (!n(parsableByteArray, t)) {
            // A packet matching neither signature returns false after Assertions.k is given
            // setupData.a, in line with the annotation that #3.format is non-null on a false
            // result.
            Assertions.k(setupData.a);
            return false;
        } else {
            Assertions.k(setupData.a);
            if (this.r) {
                return true;
            }
            this.r = true;
            // The position moves t.length bytes past the signature before VorbisUtil.j reads the
            // rest. A null from VorbisUtil.c keeps the format unchanged; otherwise a copy is built
            // from setupData.a.b() with Z set to metadata.d(setupData.a.j).
            parsableByteArray.Z(t.length);
            Metadata metadata = VorbisUtil.c(ImmutableList.s(VorbisUtil.j(parsableByteArray, false, false).b));
            if (metadata == null) {
                return true;
            }
            setupData.a = setupData.a.b().Z(metadata.d(setupData.a.j)).G();
            return true;
        }
    }
}
