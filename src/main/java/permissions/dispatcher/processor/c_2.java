package permissions.dispatcher.processor;

import javax.lang.model.type.TypeMirror;

import org.jetbrains.annotations.NotNull;
import codegen.processor.RequestCodeProvider;

import kotlin.Metadata;

@Metadata(
    bv = { 1, 0, 3 },
    k = 1,
    d1 = { "\0\u001e\n\u0002\u0018\u0002\n\0\n\u0002\u0010\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\bf\u0018\0*\u0006\b\0\u0010\u0001 \u00012\u00020\u0002J\b\u0010\u0004\u001a\u00020\u0003H&J\u001f\u0010\t\u001a\u00028\u00002\u0006\u0010\u0006\u001a\u00020\u00052\u0006\u0010\b\u001a\u00020\u0007H&\u00a2\u0006\u0004\b\t\u0010\n\u00a8\u0006\u000b" },
    d2 = { "Lpermissions/dispatcher/processor/c;", "K", "", "Ljavax/lang/model/type/TypeMirror;", "b", "Lpermissions/dispatcher/processor/d;", "rpe", "Lpc/c;", "requestCodeProvider", "a", "(Lpermissions/dispatcher/processor/d;Lpc/c;)Ljava/lang/Object;", "processor" },
    mv = { 1, 4, 0 }
)
public interface c_2<K> {
    K a(@NotNull d_2 rpe, @NotNull RequestCodeProvider requestCodeProvider);

    @NotNull
    TypeMirror b();
}
