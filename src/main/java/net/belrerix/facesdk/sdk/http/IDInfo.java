/*
 * Holds identity-card text fields (name, sex, nation, birth, address, authority, validity and
 * number) plus the card side, and is Serializable so instances can pass through Java
 * serialization. Annotations bind the capitalised fields to lowercase JSON keys; for example, the
 * key id_num fills IdNum.
 */
package net.belrerix.facesdk.sdk.http;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class IDInfo implements Serializable {
    @JSONField(name = "address")
    public String Address;
    @JSONField(name = "authority")
    public String Authority;
    @JSONField(name = "birth")
    public String Birth;
    @JSONField(name = "id_num")
    public String IdNum;
    @JSONField(name = "name")
    public String Name;
    @JSONField(name = "nation")
    public String Nation;
    @JSONField(name = "sex")
    public String Sex;
    @JSONField(name = "valid_date")
    public String ValidDate;
    /**
     * Has no annotation, so its JSON key is its own name; as a boxed Integer it stays null when
     * the key is missing.
     */
    public Integer side;

    public String getAddress() {
        return Address;
    }

    public String getAuthority() {
        return Authority;
    }

    public String getBirth() {
        return Birth;
    }

    public String getIdNum() {
        return IdNum;
    }

    public String getName() {
        return Name;
    }

    public String getNation() {
        return Nation;
    }

    public String getSex() {
        return Sex;
    }

    public Integer getSide() {
        return side;
    }

    public String getValidDate() {
        return ValidDate;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setAuthority(String authority) {
        Authority = authority;
    }

    public void setBirth(String birth) {
        Birth = birth;
    }

    public void setIdNum(String idNum) {
        IdNum = idNum;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNation(String nation) {
        Nation = nation;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public void setSide(Integer side) {
        this.side = side;
    }

    public void setValidDate(String validDate) {
        ValidDate = validDate;
    }
}
