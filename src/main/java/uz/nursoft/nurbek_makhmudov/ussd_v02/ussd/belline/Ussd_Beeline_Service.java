/*
 * Holds eleven USSD codes in one array, returned as-is; "*111#" appears three times.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.belline;

public class Ussd_Beeline_Service {

    private String[] nService = {"*110*230#", "#43#", "*141#", "*110*79#", "*100500#", "*4#", "*110*99*2#",
    "*111#", "*110*051#", "*111#", "*111#"};

    public String[] getnService() {
        return nService;
    }
}
