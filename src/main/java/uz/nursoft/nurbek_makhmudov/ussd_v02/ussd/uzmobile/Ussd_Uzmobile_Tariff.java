package uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.uzmobile;

public class Ussd_Uzmobile_Tariff {

    /**
     * There are eighteen codes with a plan name beside each. "*111#" serves four names, so a code
     * cannot identify a plan and lookups must go by index.
     */
    private String [] nTariffCode = new String[]
            {
                    "*111*1*11*12#",   // Ruhsat
                    "*111*1*11*1*1#", // Yangi
                    "*111*1*11*4*1#", // Sharq
                    "*111*1*11*2*1#", // Janub
                    "*111*1*11*5*1#", // G'arb
                    "*111*1*11*3*1#", // Shimol
                    "*111*1*11*10#", // Safarda
                    "*111*1*11*1#", // Do'stim
                    "*111#", // Oltin vaqt
                    "*111*1*11*2#", // Vaqtim
                    "*111*1*11*9#", // Faol tarif
                    "*111*1*11*5#", // Professional
                    "*111*1*11*7#", // Biznes-markaz
                    "*111#", // Mini
                    "*111#", // Basic
                    "*111#", // Classic
                    "*111*1*11*3#", // Yuqori
                    "*111*1*11*4#"  // Premium
            };

    public String[] getnTariffCode()
    {
        return nTariffCode;
    }

}
