/*
 * Holds ten fixed service dial strings in one array. The first two embed a spaced number, and only
 * the first lacks the leading star.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.ucell;

public class Ussd_Ucell_Service {
    private String[] nService = {"9*998 00 1234567",
            "*125*998 00 1234567#",
            "*360#", "*150*1#", "*329#",
            "*322#", "*977#", "*411#", "*118*13#",
            "*326*4#"};

    public String[] getnService() {
        return nService;
    }
}
