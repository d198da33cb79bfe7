/*
 * Fixed operator lists for the recharge screens, one per kind of service. Each list is built fresh
 * on every call, so a caller may change its copy freely. Every list starts with a "Select
 * Operator" placeholder carrying code "-1", followed by entries that each hold a display name, a
 * server code string and an icon resource. Only the prepaid list is static; the DTH, postpaid and
 * electricity lists need an OperatorList instance.
 */
package in.telnovex.recharge;

import in.telnovex.R;

import java.util.ArrayList;

public class OperatorList {
    public static ArrayList<Object> operatorItems = new ArrayList<>();

    public static ArrayList<OperatorItem> getPrepaidOperators(){

        ArrayList<OperatorItem> items = new ArrayList<>();

        // If a spinner is filled from this list, position 0 is this placeholder, which
        // RechargePresenterImpl.isInputValid rejects as no operator chosen.
        items.add(new OperatorItem("Select Operator", "-1", R.mipmap.ic_launcher));
        items.add(new OperatorItem("AIRTEL", "2", R.mipmap.airtel));
        items.add(new OperatorItem("IDEA", "6", R.mipmap.idea));
        items.add(new OperatorItem("VODAFONE", "21", R.mipmap.vodafone));
        // This entry and the next share one icon but carry different codes, so an entry is
        // identified by its code, not its icon.
        items.add(new OperatorItem("BSNL STV", "37", R.mipmap.bsnl));
        items.add(new OperatorItem("BSNL TOPUP", "7", R.mipmap.bsnl));
        items.add(new OperatorItem("TATA INDICOM", "18", R.mipmap.indicom));
        items.add(new OperatorItem("DOCOMO", "1", R.mipmap.docomo));
        items.add(new OperatorItem("DOCOMO SPECIAL", "39", R.mipmap.docomo));
        items.add(new OperatorItem("TELENOR TOPUP", "3", R.mipmap.uninor));
        items.add(new OperatorItem("TELENOR STV", "20", R.mipmap.uninor));
        items.add(new OperatorItem("JIO", "15", R.mipmap.jio));

        return items;
    }

    /**
     * An instance method, unlike getPrepaidOperators; callers must create an OperatorList first.
     */
    public ArrayList<OperatorItem> getDthOperators(){

        ArrayList<OperatorItem> items = new ArrayList<>();

        items.add(new OperatorItem("Select Operator", "-1", R.mipmap.ic_launcher));
        items.add(new OperatorItem("AIRTEL DTH", "4", R.mipmap.airtel));
        items.add(new OperatorItem("DISH TV", "28", R.mipmap.dishtv));
        items.add(new OperatorItem("SUN TV", "30", R.mipmap.sundirect));
        items.add(new OperatorItem("BIG TV", "29", R.mipmap.big));
        items.add(new OperatorItem("TATA SKY", "5", R.mipmap.tatasky));
        items.add(new OperatorItem("Videocon D2H", "8", R.mipmap.videocondth));

        return items;

    }

    public ArrayList<OperatorItem> getPostpaidOperators() {

        ArrayList<OperatorItem> items = new ArrayList<>();

        items.add(new OperatorItem("Select Operator", "-1", R.mipmap.ic_launcher));
        items.add(new OperatorItem("AIRCEL POSTPAID", "33", R.mipmap.aircel));
        items.add(new OperatorItem("AIRTEL POSTPAID", "34", R.mipmap.airtel));
        items.add(new OperatorItem("IDEA POSTPAID", "32", R.mipmap.idea));
        items.add(new OperatorItem("RELIANCE POSTPAID", "35", R.mipmap.reliance));
        // Codes are strings and not all of them are numeric, so callers must not parse them as
        // numbers.
        items.add(new OperatorItem("VODAFONE POSTPAID", "PV", R.mipmap.vodafone));
        items.add(new OperatorItem("DOCOMO POSTPAID", "31", R.mipmap.docomo));
        items.add(new OperatorItem("BSNL POSTPAID", "19", R.mipmap.bsnl));

        return items;

    }

    public ArrayList<OperatorItem> getElectricityOperators() {

        ArrayList<OperatorItem> items = new ArrayList<>();

        items.add(new OperatorItem("Select Operator", "-1", R.mipmap.ic_launcher));
        items.add(new OperatorItem("MSEB", "10", R.mipmap.mseb));
        items.add(new OperatorItem("TOURENT POWER", "11", R.mipmap.torrent));
        items.add(new OperatorItem("UTAR GUJRAT POWER", "12", R.mipmap.ugcl));
        items.add(new OperatorItem("BEST UNDERTAKING - MUMBAI", "40", R.mipmap.best));

        return items;
    }

}
