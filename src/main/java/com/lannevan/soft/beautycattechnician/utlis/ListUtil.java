/*
 * Lazily created singleton with two list lookups. One reads a named String field from each item by
 * reflection and compares it with a tag; the other compares plain strings.
 */
package com.lannevan.soft.beautycattechnician.utlis;

import java.lang.reflect.Field;
import java.util.List;

public class ListUtil {
    static ListUtil _ListUtil;

    private ListUtil() {

    }

    public static ListUtil getInstance(){
        if (_ListUtil == null) {
            _ListUtil =  new ListUtil();
        }
        return _ListUtil;
    }
    /**
     * getDeclaredField looks only at the item's own class, not its superclasses, and an item whose
     * field is missing or not a String is logged and skipped. Returns index -1 with a null item
     * when nothing matches, and a null tag never matches.
     */
    public <T>  Rsl getIndex(List<T> list,String fid,String tag){
        Rsl<T> rsl=new Rsl<>();
        rsl.setIndex(-1);
        for (int i = 0; i < list.size(); i++) {
            try {
                T item = list.get(i);
                Field f=null;
                f=item.getClass().getDeclaredField(fid);
                f.setAccessible(true);
                String s=(String)f.get(item);
                if(tag!=null && tag.equals(s)){
                    rsl.setIndex(i);
                    rsl.setT(item);
                    return rsl;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rsl;
    }


    /**
     * Inner, not static, so each Rsl belongs to the ListUtil that made it.
     */
    public class Rsl<T> {
        int index;
        T t;

        public T getT() {
            return t;
        }

        public void setT(T t) {
            this.t = t;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    /**
     * Returns the first index whose item equals t, or -1; a null item throws inside the try and is
     * skipped.
     */
    public int getIndex(List<String> list,String t){
        for (int i = 0; i < list.size(); i++) {
            try {
                String item = list.get(i);
                if(item.equals(t)){
                    return i;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return -1;
    }
}
