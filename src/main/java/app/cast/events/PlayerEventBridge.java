package app.cast.events;

import player.events.EventType;

import app.util.JsBridge;

import java.util.HashMap;

public class PlayerEventBridge extends EventBridgeBase {
    public final JsBridge player2;

    public PlayerEventBridge(JsBridge player) {
        super(player);
        player2 = player;
        player2.callHandler(this, "valsafenJsToJavaEventDispatcher");
        new HashMap<>();
        new HashMap<>();
    }

    @Override
    public void addEventListener(String targetName, EventDescriptor type) {
        String type2 = "\'"+type+"\'";
        String varname =  "\"" + targetName + "\"";
        String processor = "function(event) {"
                            + "valsafenJsToJavaEventDispatcher"
                            + ".handleEvent("
                                + varname + ", "
                                + type2 + ", "
                                + "AndroidSdkSerializer.jsonToString(event)" +

                            ");"
                        + "}";
        processor = "valsafenEventProcessors" +
                    ".combineEventFuncs( " + type.processorName + ", " + processor + ", " + targetName + ")";

        String op = JsBridge.quoteJs(targetName);
        String cmd = "valsafenSdkUtils" +
                    ".addSdkEventListener("
                        + type2 + ","
                        + targetName + ","
                        + op + ","
                        + processor + "," +
                        "false" +
                     ")";
        player2.evaluate(cmd, JsBridge.NOOP_CALLBACK);
    }

    @Override
    public void removeEventListener(String targetname, EventType<?> type) {
        String varname = JsBridge.quoteJs(targetname);
        String type2 = "\'"+type.getName()+"\'";
        String cmd = "valsafenSdkUtils" +
                        ".removeSdkEventListener("
                        + type2 + ","  +
                        targetname + ","+
                        varname + ");";
        player2.evaluate(cmd, JsBridge.NOOP_CALLBACK);
    }

    @Override
    public void removeAllEventListeners(String targetname) {
        String op = JsBridge.quoteJs(targetname);
        String cmd = "valsafenSdkUtils" +
                        ".removeAllSdkEventListeners("
                        + targetname + ","  +
                        op + ");";

        player2.evaluate(cmd, JsBridge.NOOP_CALLBACK);
    }
}
