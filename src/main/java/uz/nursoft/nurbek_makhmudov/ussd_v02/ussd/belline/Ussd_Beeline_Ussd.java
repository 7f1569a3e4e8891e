/*
 * Holds five USSD codes in one array, returned directly by getnUssd.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.belline;

public class Ussd_Beeline_Ussd {

    private String[] nUssd = {"*102#", "*103#", "*105#", "*106#", "*303#"};

    public String[] getnUssd() {
        return nUssd;
    }
}
