/*
 * Holds 29 tariff dial strings in one array. All are *120# except zero-based index 19 (*877#) and
 * index 23 (*717#), so an entry's position decides which code it returns.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.ucell;

public class Ussd_Ucell_Tariff {
    private String[] nTariffCode = {"*120#", "*120#", "*120#", "*120#",
            "*120#", "*120#", "*120#", "*120#","*120#", "*120#",
            "*120#", "*120#", "*120#", "*120#", "*120#",
            "*120#", "*120#", "*120#", "*120#", "*877#",
            "*120#", "*120#", "*120#", "*717#", "*120#",
            "*120#", "*120#", "*120#","*120#"
    };

    public String[] getnTariffCode() {
        return nTariffCode;
    }
}
