package app.wire;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(Enclosed.class)
public class WireRuntimeTest {
    public static class Plain {
        @Test
        public void utf8() {
            for (String s : new String[] {"héllo €", "\uD83D\uDE00"}) {
                byte[] b = s.getBytes(UTF_8);
                assertTrue(Utf8Utils.isValidUtf8(b, 0, b.length));
            }
            assertFalse(Utf8Utils.isValidUtf8(new byte[] {(byte) 0xC3}, 0, 1));
            assertFalse(Utf8Utils.isValidUtf8(new byte[] {(byte) 0xFF}, 0, 1));
            assertEquals(6, Utf8Utils.encodedLength("héllo"));
            assertThrows(IncompleteSurrogateException.class, () -> Utf8Utils.encodedLength("a\uD800b"));
        }

        @Test
        @SuppressWarnings("unchecked")
        public void lazyTextList() {
            LazyTextList list = new LazyTextList();
            list.add("a");
            list.addByteString(new ArrayByteString("b".getBytes(UTF_8)));
            list.list.add("c".getBytes(UTF_8));
            assertEquals(java.util.List.of("a", "b", "c"), list);
            assertThrows(UnsupportedOperationException.class, () -> list.asReadOnly().add("d"));
            ProtoList<String> copy = list.mutableCopyWithCapacity(5);
            list.makeImmutable();
            assertThrows(UnsupportedOperationException.class, () -> list.add("d"));
            copy.add("d");
            assertEquals(4, copy.size());
            assertEquals(3, list.size());
        }

        @Test
        public void eventListBuilder() {
            EventListBuilder builder = new EventListBuilder().setName("day")
                    .addEntries(new EventEntryBuilder()).addEntries(new EventEntryBuilder());
            EventList built = builder.build();
            builder.setName("night").removeEntries(0);
            assertEquals("day", built.getName());
            assertEquals(2, built.getEntriesCount());
            assertEquals(1, builder.getEntriesCount());
            // name "day" as field 1, then two empty entries as field 2; a message with no field set is empty
            assertEquals(9, built.getSerializedSize());
            assertEquals(0, built.getEntries(0).toByteChunk().size());
        }

        @Test
        public void suppliers() {
            AtomicInteger calls = new AtomicInteger();
            MemoizedSupplier<Integer> memo = SupplierUtils.memoize(calls::incrementAndGet);
            assertEquals(1, (int) memo.get());
            assertEquals(1, (int) memo.get());
            assertEquals(1, calls.get());
            assertTrue(ConfigSupplier.INSTANCE.get().isEnabled());
            assertTrue(FeatureGate.isEnabled());
            assertTrue(RecordSupplier.INSTANCE.get() instanceof RecordSource);
        }

        @Test
        public void encodedMessageInfo() {
            EncodedMessageInfo proto3 = new EncodedMessageInfo(null, "\u0001", null);
            assertFalse(proto3.isProto2());
            assertEquals(1, proto3.getSyntax());
            EncodedMessageInfo wide = new EncodedMessageInfo(null, "\uE002\u0001", null);
            assertTrue(wide.isProto2());
            assertEquals(2, wide.getSyntax());
        }

        @Test
        public void lazyMessageHolder() {
            assertSame(ByteChunk.EMPTY, new LazyMessageHolder().getValue());
            LazyMessageHolder a = new LazyMessageHolder();
            LazyMessageHolder b = new LazyMessageHolder();
            a.value = new ArrayByteString(new byte[] {1, 2});
            b.value = new ArrayByteString(new byte[] {1, 2});
            assertEquals(a, b);
        }
    }

    @RunWith(RobolectricTestRunner.class)
    public static class OnAndroid {
        static final String TOKEN = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";

        @Test
        public void installReferrerOverBinder() {
            Binder service = new Binder() {
                @Override
                protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                    data.enforceInterface(TOKEN);
                    Bundle asked = ParcelCodec.readParcelable(data, Bundle.CREATOR);
                    Bundle answer = new Bundle();
                    answer.putString("install_referrer", "for " + asked.getString("package"));
                    reply.writeNoException();
                    ParcelCodec.writeParcelable(reply, answer);
                    return true;
                }
            };
            Bundle asked = new Bundle();
            asked.putString("package", "com.seltazo.thefortune");
            Bundle answer = new InstallReferrerProxy(service).getInstallReferrer(asked);
            assertEquals("for com.seltazo.thefortune", answer.getString("install_referrer"));
        }
    }
}
