package codegen.processor;

import com.squareup.kotlinpoet.h_2;

import kotlin.Metadata;

import permissions.dispatcher.processor.c_2;

@Metadata(
    bv = { 1, 0, 3 },
    k = 1,
    d1 = { "\0\u000e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001\u00a8\u0006\u0003" },
    d2 = { "Lpc/b;", "Lpermissions/dispatcher/processor/c;", "Lcom/squareup/kotlinpoet/h;", "processor" },
    mv = { 1, 4, 0 }
)
public interface KotlinPoetProcessor extends c_2<h_2> {
}
