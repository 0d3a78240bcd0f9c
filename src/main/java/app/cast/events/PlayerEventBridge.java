/*
 * Implements the JavaScript side of event registration by building script strings and evaluating
 * them through the JsBridge, ignoring the results. The constructor registers this object with the
 * bridge under valsafenJsToJavaEventDispatcher, the name that the generated listener functions
 * call back into.
 */
package app.cast.events;

import player.events.EventType;

import app.util.JsBridge;

public class PlayerEventBridge extends EventBridgeBase {
    public PlayerEventBridge(JsBridge player) {
        super(player);
        player.callHandler(this, "valsafenJsToJavaEventDispatcher");
    }

    @Override
    public void addEventListener(String targetName, EventDescriptor type) {
        // The type name is wrapped in single quotes, and the target name in double quotes, without
        // escaping, so neither may contain its own quote character.
        String quotedType = "\'"+type+"\'";
        String varname =  "\"" + targetName + "\"";
        // The generated function serialises each event and calls handleEvent with the target name,
        // type name and JSON string; it is then combined with the type's processor function and
        // the target object.
        String processor = "function(event) {"
                            + "valsafenJsToJavaEventDispatcher"
                            + ".handleEvent("
                                + varname + ", "
                                + quotedType + ", "
                                + "AndroidSdkSerializer.jsonToString(event)" +

                            ");"
                        + "}";
        processor = "valsafenEventProcessors" +
                    ".combineEventFuncs( " + type.processorName + ", " + processor + ", " + targetName + ")";

        String op = JsBridge.quoteJs(targetName);
        // The target appears both bare, as a JavaScript expression for the object, and as its
        // quoteJs literal.
        String cmd = "valsafenSdkUtils" +
                    ".addSdkEventListener("
                        + quotedType + ","
                        + targetName + ","
                        + op + ","
                        + processor + "," +
                        "false" +
                     ")";
        player.evaluate(cmd, JsBridge.NOOP_CALLBACK);
    }

    @Override
    public void removeEventListener(String targetname, EventType<?> type) {
        String varname = JsBridge.quoteJs(targetname);
        String quotedType = "\'"+type.getName()+"\'";
        // Removal passes the target in the same bare and quoteJs forms used at registration.
        String cmd = "valsafenSdkUtils" +
                        ".removeSdkEventListener("
                        + quotedType + ","  +
                        targetname + ","+
                        varname + ");";
        player.evaluate(cmd, JsBridge.NOOP_CALLBACK);
    }

    @Override
    public void removeAllEventListeners(String targetname) {
        String op = JsBridge.quoteJs(targetname);
        String cmd = "valsafenSdkUtils" +
                        ".removeAllSdkEventListeners("
                        + targetname + ","  +
                        op + ");";

        player.evaluate(cmd, JsBridge.NOOP_CALLBACK);
    }
}
