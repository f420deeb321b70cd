/*
 * Base for coroutine lambdas with a fixed arity, given once at construction and reported through
 * b() for the N7.f_2 contract. The context comes from the completion, through
 * InterceptedContinuation.
 */
package app.coroutines.internal;

import N7.r_2;
import kotlin.jvm.internal.Intrinsics;

public abstract class CoroutineLambda extends InterceptedContinuation implements N7.f_2 {
    public final int arity;

    public CoroutineLambda(int arity, D7.f_2 completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public final String toString() {
        if (u == null) {
            String renderLambdaToString = r_2.a(this);
            Intrinsics.checkNotNullExpressionValue(renderLambdaToString, "renderLambdaToString(...)");
            return renderLambdaToString;
        }
        return super.toString();
    }

    @Override
    public final int b() {
        return this.arity;
    }
}
