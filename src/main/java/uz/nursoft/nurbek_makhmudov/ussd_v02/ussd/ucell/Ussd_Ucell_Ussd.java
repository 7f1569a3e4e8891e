/*
 * Holds six fixed general USSD codes in one array, returned by its getter.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.ucell;

public class Ussd_Ucell_Ussd {
    private String[] nUssd = {"*100#", "*102#", "*103#", "*107#", "*147#", "*360#"};

    public String[] getnUssd() {
        return nUssd;
    }
}
