package InTime.Utils;

public class Globals {

    /**
     * Prefix
     */
    public static String PREFIX = "§9[InTime] §7";
    /**
     * Messages enabled
     */
    public static boolean messagesEnabled = true;
    /**
     * Time Each player gets
     */
    public static int startTime = 500;
}
