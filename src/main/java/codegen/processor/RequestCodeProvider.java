package codegen.processor;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Metadata;

@Metadata(
    bv = { 1, 0, 3 },
    k = 1,
    d1 = { "\0\u0010\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\b\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\u0004\u0010\u0005J\u0006\u0010\u0003\u001a\u00020\u0002\u00a8\u0006\u0006" },
    d2 = { "Lpc/c;", "", "", "a", "<init>", "()V", "processor" },
    mv = { 1, 4, 0 }
)
public final class RequestCodeProvider {
    private final AtomicInteger counter = new AtomicInteger(0);

    public final int nextRequestCode() {
        return this.counter.getAndIncrement();
    }
}
