package com.weldaren.cpfate.lib_3dpickerview;

import com.weldaren.cpfate.lib_3dpickerview.widget.PickString;

import java.util.ArrayList;
import java.util.List;

/**
 * Provinces and their cities for the city pickers. The app fills it from the server's province
 * list (see AppViewModel.getProvinces); nothing is built in.
 */
public class AdministrativeMap {

    /** The year the division data stands for. */
    public int year;
    public List<Province> provinces = new ArrayList<>();

    public static class Province implements PickString {
        public String code;
        public String name;
        public List<City> city = new ArrayList<>();

        @Override
        public String pickDisplayName() {
            return name;
        }
    }

    public static class City implements PickString {
        public String code;
        public String name;

        @Override
        public String pickDisplayName() {
            return name;
        }
    }
}
