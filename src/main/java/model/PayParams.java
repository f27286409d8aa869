/*
 * Parses a pay order from JSON into public fields, all kept as strings except the integer count.
 */
package model;

import org.json.JSONException;
import org.json.JSONObject;

// The order the game hands to pay().
public class PayParams {
    public String serverId, serverName, roleName, roleId, roleLevel;
    public String cpOrderId, goodsId, goodsName, goodsDesc, price, extrasParams;
    public int count;

    public static PayParams parse(String json) {
        try {
            JSONObject o = new JSONObject(json);
            PayParams p = new PayParams();
            // optString without a fallback gives "" for a missing key, and a number such as 6
            // reads as "6".
            p.serverId = o.optString("serverId");
            p.serverName = o.optString("serverName");
            p.roleName = o.optString("roleName");
            p.roleId = o.optString("roleId");
            p.roleLevel = o.optString("roleLevel");
            p.cpOrderId = o.optString("cpOrderId");
            p.goodsId = o.optString("goodsId");
            p.goodsName = o.optString("goodsName");
            p.goodsDesc = o.optString("goodsDesc");
            p.price = o.optString("price");
            p.extrasParams = o.optString("extrasParams");
            // A missing or non-numeric count reads as 0; a numeric string such as "3" reads as 3.
            p.count = o.optInt("count");
            return p;
        } catch (JSONException e) {
            // Malformed JSON surfaces as an unchecked IllegalArgumentException wrapping the
            // JSONException.
            throw new IllegalArgumentException(e);
        }
    }
}
