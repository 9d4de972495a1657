// Stand-in for Getui's PushConsts (library not served): the action codes of the command results
// GTIntentService.onReceiveCommandResult hands on.
package com.igexin.sdk;

public class PushConsts {
    public static final int THIRDPART_FEEDBACK = 10006;
    public static final int SET_TAG_RESULT = 10009;
    public static final int BIND_ALIAS_RESULT = 10010;
    public static final int UNBIND_ALIAS_RESULT = 10011;
}
