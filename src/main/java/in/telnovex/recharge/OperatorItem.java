package in.telnovex.recharge;

/**
 * One operator entry: display name, the server's operator code, and an icon resource.
 */
public class OperatorItem {

    public OperatorItem(String name, String code, Integer icon) {
        this.name = name;
        this.icon = icon;
        // The code argument is stored as id and returned by getOperatorCode.
        this.id = code;
    }

    String name,id;
    Integer icon;

    public String getName() {
        return name;
    }

    public Integer getIconResource() {
        return icon;
    }

    public String getOperatorCode() {
        return id;
    }
}
