/*
 * Declares one operation that turns a stack trace element array into another.
 */
package util.trace;

public interface StackTraceTransformer {
    StackTraceElement[] transform(StackTraceElement[] array);
}
