/*
 * Holds 26 tariff USSD codes in one array returned directly. Codes such as "*111#" and "*110*1#"
 * repeat, so a code does not identify its position.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.belline;

public class Ussd_Beeline_Tariff {

    private String[] nTariffCode = {"*110*36#", "*110*37#", "*110*38#", "*110*39#", "*110*3#", "*110*2#",
    "*110*1#", "*110*32#", "*110*33#", "*110*34#", "*110*35#", "*111#", "*110*22#", "*110*1#",
            "*110*2#", "*110*3#", "*111#", "*111#", "*110*570#", "*111#", "*111#", "*111#", "*111#",
    "*111#", "*111#", "*111#"};

    public String[] getnTariffCode() {
        return nTariffCode;
    }
}
